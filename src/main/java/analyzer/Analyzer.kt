package analyzer

import core.AgentCore

/**
 * Gives the app's lifecycle observer the core it updates.
 */
class Analyzer(val agent: AgentCore)
