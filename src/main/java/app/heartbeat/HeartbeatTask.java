/*
 * Does the heartbeat work that HeartbeatClient submits to its executor. Method 0 reads the stored
 * heartbeat entries, queues SwitchFunction1(5, store) on the store's queue and returns those
 * entries as gzipped, base64 JSON text. Any other method queues a SwitchLambda carrying the store,
 * the date key for the current time, the full version string and its wrapped form. Each path locks
 * the client, then the store, in that order, so tasks on one client run one at a time.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.anim.SwitchFunction1;

import app.animation.SwitchLambda;

import app.chat.support.MessageUtils;

import app.user.WrappedUserName;

import app.version.VersionSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The {@code Callable} that asynchronously performs heartbeat operations on the {@code Executor}. * */
public final class HeartbeatTask implements Callable {
  public final int method;
  public final HeartbeatClient client;

  public HeartbeatTask(HeartbeatClient client, int method) {
    this.method = method;
    this.client = client;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    int method = this.method;
    HeartbeatClient heartbeatClient = this.client;
    // 0 builds the payload; any other value stores a heartbeat for the current time
    switch (method) {
      case 0:
        synchronized (heartbeatClient) {
          HeartbeatStore heartbeatStore = (HeartbeatStore) heartbeatClient.store.get();
          // The entries are taken before the SwitchFunction1 job is queued, so the payload is
          // built from the list as it was read here.
          ArrayList<HeartbeatEntry> heartbeats = heartbeatStore.getHeartbeats();
          synchronized (heartbeatStore) {
            heartbeatStore.queue.execute(new SwitchFunction1(5, heartbeatStore));
          }
          return buildHeartbeatPayloadFromHeartbeatEntries(heartbeats);
        }
      default:
        synchronized (heartbeatClient) {
          HeartbeatStore heartbeatStore2 = (HeartbeatStore) heartbeatClient.store.get();
          long currentTimeMillis = System.currentTimeMillis();
          String fullString =
                  ((VersionSet) heartbeatClient.userProvider.get()).toFullString();
          synchronized (heartbeatStore2) {
            String dateKey = heartbeatStore2.getDateKey(currentTimeMillis);
            WrappedUserName wrappedUserName = MessageUtils.wrapUserName(fullString);
            heartbeatStore2.queue.execute(
                    new SwitchLambda(heartbeatStore2, dateKey, fullString, wrappedUserName, 4));
          }
          return null;
        }
    }
  }

  /** Builds the payload of heartbeat data. */
  private static String buildHeartbeatPayloadFromHeartbeatEntries(
      ArrayList<HeartbeatEntry> heartbeatEntries) throws JSONException, IOException {
    JSONArray jSONArray = new JSONArray();
    // Each entry becomes an object with "agent" and "dates"; one entry with agent "x" gives
    // {"heartbeats":[{"agent":"x","dates":[...]}],"version":"2"} before compression.
    for (int i = 0; i < heartbeatEntries.size(); i++) {
      HeartbeatEntry heartbeatEntry = heartbeatEntries.get(i);
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("agent", heartbeatEntry.agent);
      jSONObject.put("dates", new JSONArray(heartbeatEntry.dates));
      jSONArray.put(jSONObject);
    }
    JSONObject jSONObject2 = new JSONObject();
    jSONObject2.put("heartbeats", jSONArray);
    jSONObject2.put("version", "2");
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // 11 = NO_PADDING | NO_WRAP | URL_SAFE
    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
      gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
    }
    // Base64 output is ASCII, so decoding the buffer as UTF-8 gives exactly the encoded
    // characters.
    return byteArrayOutputStream.toString("UTF-8");
  }
}
