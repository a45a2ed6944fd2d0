/*
 * Forwards an accepted value according to kind. Kind 0 hands it to an n_2 target, or hands g_2(-3)
 * when the value is null. Kind 1 removes the list of consumers registered under the target name in
 * h_2.d and passes the value to each of them. The default kind forwards to a target consumer,
 * which must already be set.
 */
package app.sort

import app.sort.g_2
import app.sort.h_2
import pool.a_2

public class ForwardingConsumer : a_2<Any?> {

  @JvmField public var target: Any? = null
  @JvmField public val kind: Int

  public constructor() {
    this.kind = 2
  }

  public constructor(type: Int, target: Any?) {
    this.kind = type
    this.target = target
  }

  override fun accept(rejected: Any?) {

    when (kind) {
      0 ->{
          val rejected = (rejected as g_2?) ?: g_2(-3)
        (target as c2.n_2).w(rejected)
        return
      }
      1 -> {
        val rejected = rejected as g_2?
        val synchronizedWorkers = h_2.c

        // The list is removed while holding the h_2.c lock, and the callbacks run after the lock
        // is released. If no list exists for the name, accept returns without notifying anyone.
        val workerNames = synchronized(synchronizedWorkers) {
          val workersByName = h_2.d
          val workerName = target as String
          val workerNames = workersByName.get(workerName) as ArrayList<*>? ?: run {
            return
          }
          workersByName.remove(workerName)
          workerNames
        }

        var i = 0
        while (i < workerNames.size) {
          val workerObserver = workerNames[i] as a_2<Any?>
          workerObserver.accept(rejected)
          i++
        }
      }
      else -> {
        // The no-argument constructor leaves target null, so this branch throws until target is
        // assigned.
        if (target as a_2<Any?>? == null) throw NullPointerException("Listener is not set.")

        val observer = target as a_2<Any?>
        observer.accept(rejected)
      }
    }
  }

}
