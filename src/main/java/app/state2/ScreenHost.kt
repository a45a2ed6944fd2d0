/*
 * Describes a screen that exposes its items, keys, selection and bounds, loads on a given executor
 * and reports through a listener.
 */
package app.state2

import android.graphics.Rect
import androidx.lifecycle.g0_2
import app.capture.ListenerSet
import app.chat.support.ViewHelpers
import app.render.Renderer
import app.state4.HolderState
import java.util.concurrent.Executor

public interface ScreenHost {

 public val lifecycleOwner:  g0_2;

 public val width: Int;

 public val keys: Set<Any>;

 public val visibleKeys: Set<Any>;

 public val bounds: Rect;

 public val selection: Set<Any>;

 /**
  * The default returns the same instance.
  */
 public fun self(): ScreenHost = this

 public fun getCount() : Int

 public fun getLabel() : String

 public fun getItems(rangeStart: Int) : List<Any>

 public fun getItemAt(position : Int) : Int

 // Stores the state in the shared holder.
 public fun setGlobalState(liveData : HolderState) {
  // The holder is one slot on ViewHelpers shared by every implementation, so the last call from
  // any host wins.
  ViewHelpers.holderState = liveData
 }


 public fun getTitle(): String

 public fun getPayload(): Any

 public fun getRenderer(): Renderer

 public fun load(executor: Executor, onEvent: ListenerSet)

 public fun setListener(listener: LiveDataListener)
}
