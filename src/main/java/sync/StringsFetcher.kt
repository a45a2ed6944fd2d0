package sync

/**
 * The fetcher of newer translations that the locale choice's view model (app/ui/splash/ViewModelBinding.java)
 * keeps; di/DefinitionFactory.kt hands it the app's sync controller.
 */
interface StringsFetcher
