package connectivity

/** The network-state watcher the dispatch view model receives (di/DefinitionFactory); it reads nothing of it yet. */
class ConnectivityMonitor
