package events

import android.location.Location
import k0.Attribute

class LocationEvent(value: String, val location: Location?) : Attribute("location", value, 0)
