package vpn

/**
 * The VPN check, which looks for apps with a service bound by the VPN permission.
 */
class VpnChecker
