/*
 * Handles a request builder, with a continuation for suspending work.
 */
package client.plugins;

import iy.ContinuationImpl;

public interface ContentHandler {
    Object handle(st.c_2 requestBuilder, ContinuationImpl continuationImpl);
}
