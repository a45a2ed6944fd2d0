package app.state4

import android.util.Log
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import push.PushDevice
import push.PushProvider

/**
 * The chat push device registration that HolderState.addDevice holds (lowered with the rest of that
 * merged class, out of the build): the device is given to the chat server once per user, under a
 * lock; a device already recorded for the user is skipped.
 */
class PushDevices(private val client: ChatClient) {
    private val lock = Mutex()
    private val registeredDevices = LinkedHashMap<String, Device>()

    /** SwitchFunction case 11: the generated push device, for the user who connected. */
    suspend fun onPushDevice(user: User, pushDevice: PushDevice) = addDevice(user, pushDevice.toDevice())

    suspend fun addDevice(user: User?, device: Device) {
        if (user == null) {
            Log.d(TAG, "[addDevice] User is null, cannot add device " + device.token)
            return
        }
        lock.withLock {
            if (registeredDevices[user.id] != device) {
                when (val result = client.addDevice(device).await()) {
                    is Result.Success -> {
                        registeredDevices[user.id] = device
                        Log.d(TAG, "[addDevice] Successfully added device " + device.token + " for " + user.id)
                    }
                    is Result.Failure -> Log.e(TAG, "[addDevice] Failed to add device " + device.token + " for " + user.id + ", " + result.value)
                }
            } else {
                Log.d(TAG, "[addDevice] Device " + device.token + " is already registered for " + user.id + ", skipping.")
            }
        }
    }

    private companion object {
        const val TAG = "PushDevices"
    }
}

/** The chat server's device for a push device (its provider is always Firebase). */
fun PushDevice.toDevice(): Device = Device(token, PushProvider.FIREBASE, providerName)
