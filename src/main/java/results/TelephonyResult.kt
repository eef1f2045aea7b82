/*
 * Holds the mac, iccid, imsi and imei strings as one value.
 */
package results

data class TelephonyResult(
    val mac: String,
    val iccid: String,
    val imsi: String,
    val imei: String
)
