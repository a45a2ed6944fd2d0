/*
 * Uploads a file to one channel as a two-argument callback. invoke casts its arguments, builds a
 * fresh copy tied to the given continuation through f, and runs h on that copy. h picks one of two
 * calls on the chat client's api object by switch, sends the converted file with the channel type
 * and id, and converts the returned result before handing it back. When a callback is present it
 * is also told the uploaded file's url or the error payload, so it must be a kl.c_2. No field
 * changes after construction.
 */
package app.chat5

import cy.c0_2

import app.chat4.jc_2

import app.chat.support.u6_2

import io.getstream.chat.android.client.api.models.UploadFileResponse
import io.getstream.chat.android.models.UploadedFile

import iy.i_2

import java.io.File

import o10.b0_2

import ry.p_2

/**
 * The superclass gets arity 2, matching invoke's two arguments; f copies uploader, file, callback
 * and both channel fields unchanged into every new instance.
 */
class FileUploadCoroutine(
    @JvmField val uploader: SplashController,
    @JvmField val file: File,
    @JvmField val callback: jn.b_2?,
    @JvmField val channelType: String,
    @JvmField val channelId: String,
    continuation: gy.c_2,
    // 0 uploads through the first api call, anything else through the second
    @JvmField val switch: Int
) : i_2(2, continuation), p_2 {

    /**
     * Ignores value and keeps every field except switch, which it normalises: 0 stays 0 and any
     * other number, such as 5, becomes 1, so the copy still takes the same branch in h.
     */
    override fun f(continuation: gy.c_2, value: Any?): gy.c_2 = when (switch) {
        0 -> FileUploadCoroutine(uploader, file, callback, channelType, channelId, continuation, 0)
        else -> FileUploadCoroutine(uploader, file, callback, channelType, channelId, continuation, 1)
    }

    override fun h(value: Any?): Any? {
        when (switch) {
            0 -> {
                // When called from invoke, value is always c0_2.a.
                jc_2.d(value)
                var result: ws.g_2<*>
                if (callback != null) {
                    val chatClient = uploader.fileUploader
                    val userId = SplashController.userIdOf(uploader)
                    // chatClient.a(file) supplies the file argument, and the callback is passed
                    // into the b call as well as being told the outcome below; execute() hands
                    // back the result directly, and this method works on it without suspending.
                    result = chatClient.a.b(channelType, channelId, chatClient.a(file), callback).execute()
                    // A ws.f_2 payload must be an UploadFileResponse; u6_2.d converts it and it is
                    // rewrapped in a new ws.f_2. A ws.e_2 passes through unchanged, and any other
                    // result type throws a20.a_2(0).
                    if (result is ws.f_2<*>) {
                        val uploaded = u6_2.d(result.a as UploadFileResponse)
                        result = ws.f_2(uploaded)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                    val succeeded = result is ws.f_2<*>
                    if (succeeded) {
                        // The converted payload must be an UploadedFile, and its file property is
                        // what the callback's b receives.
                        val url = ((result as ws.f_2<*>).a as UploadedFile).file
                        (callback as kl.c_2).b(url)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                    if (!succeeded) {
                        if (result !is ws.e_2) {
                            throw a20.a_2(0)
                        }
                        // The ws.e_2 payload goes to the callback's a, so each run that does not
                        // throw calls exactly one of b or a.
                        val error = result.a
                        (callback as kl.c_2).a(error)
                    }
                } else {
                    val chatClient = uploader.fileUploader
                    val userId = SplashController.userIdOf(uploader)
                    // Without a callback nothing is notified, and the caller learns the outcome
                    // only from the returned result.
                    result = chatClient.a.b(channelType, channelId, chatClient.a(file), null).execute()
                    if (result is ws.f_2<*>) {
                        val uploaded = u6_2.d(result.a as UploadFileResponse)
                        result = ws.f_2(uploaded)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                }
                // Returns either the converted ws.f_2 or the untouched ws.e_2.
                return result
            }
            else -> {
                jc_2.d(value)
                var result: ws.g_2<*>
                if (callback != null) {
                    val chatClient = uploader.fileUploader
                    val userId = SplashController.userIdOf(uploader)
                    // Same steps as the switch 0 branch, except that the upload goes through the
                    // api object's a rather than b.
                    result = chatClient.a.a(channelType, channelId, chatClient.a(file), callback).execute()
                    if (result is ws.f_2<*>) {
                        val uploaded = u6_2.d(result.a as UploadFileResponse)
                        result = ws.f_2(uploaded)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                    val succeeded = result is ws.f_2<*>
                    if (succeeded) {
                        val url = ((result as ws.f_2<*>).a as UploadedFile).file
                        (callback as kl.c_2).b(url)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                    if (!succeeded) {
                        if (result !is ws.e_2) {
                            throw a20.a_2(0)
                        }
                        val error = result.a
                        (callback as kl.c_2).a(error)
                    }
                } else {
                    val chatClient = uploader.fileUploader
                    val userId = SplashController.userIdOf(uploader)
                    result = chatClient.a.a(channelType, channelId, chatClient.a(file), null).execute()
                    if (result is ws.f_2<*>) {
                        val uploaded = u6_2.d(result.a as UploadFileResponse)
                        result = ws.f_2(uploaded)
                    } else if (result !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                }
                return result
            }
        }
    }

    /**
     * p1 must be a b0_2 and p2 the continuation, or the casts fail; h runs on the copy made by f
     * with c0_2.a, and its result becomes invoke's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as b0_2
        val continuation = p2 as gy.c_2
        return when (switch) {
            0 -> (f(continuation, scope) as FileUploadCoroutine).h(c0_2.a)
            else -> (f(continuation, scope) as FileUploadCoroutine).h(c0_2.a)
        }
    }
}
