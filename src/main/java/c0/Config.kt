package c0

/**
 * How responses are reported: whether the server's certificates go with them.
 */
class Config(val collectCertificates: Boolean)
