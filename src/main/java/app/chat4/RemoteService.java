package app.chat4;

import android.os.IInterface;

/**
 * An interface for representing remote services.
 */
public interface RemoteService extends IInterface {
}
