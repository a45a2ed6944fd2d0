package app.state

/**
 * A holder of one state value, empty until set; ServiceFactory case 5 makes a new one each call.
 */
class StateHolder {
    var state: Any? = null
}
