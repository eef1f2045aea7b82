package deviceinfo

import model.DeviceInfo

interface DeviceInfoProvider {
    fun collect(): DeviceInfo
}
