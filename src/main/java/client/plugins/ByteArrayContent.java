/*
 * Request body backed by a byte array, which reports the array's length and a content type.
 */
package client.plugins;

import app.content.BodyContent;

import wt.ContentType;

public final class ByteArrayContent extends BodyContent {
    public final ContentType contentType;
    public final long contentLength;
    public final Object body;

    /**
     * bytes must be a byte[]; any other type fails with ClassCastException when the constructor
     * reads its length.
     */
    public ByteArrayContent(ContentType contentType2, Object bytes) {
        this.body = bytes;
        // Falls back to the default content type when none is given.
        if (contentType2 == null) {
            contentType2 = wt.b_2.b;
        }
        this.contentType = contentType2;
        // The length is fixed here, and getBytes returns this same array; a 12-byte array always
        // reports 12.
        this.contentLength = ((byte[]) bytes).length;
    }

    @Override // app.content.BodyContent
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override // app.content.BodyContent
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override // app.content.BodyContent
    public final byte[] getBytes() {
        return (byte[]) this.body;
    }
}
