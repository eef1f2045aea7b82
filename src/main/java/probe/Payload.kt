package probe

/**
 * Something the agent uploads.
 */
internal interface Payload
