package config

class AgentConfiguration(@JvmField val agentId: String)
