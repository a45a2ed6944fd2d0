/*
 * Forwards launch requests to the launcher stored in a shared LauncherHolder. The holder is read
 * on each call, so the launcher may be set after this object is built. Registration through b is
 * always refused.
 */
package activity;

public final class ActivityLauncher extends f.c_2 {
    public final LauncherHolder holder;

    public ActivityLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object input) {
        f.g_2 launcher = holder.launcher;
        // A holder that has not been filled yet makes the launch fail at once, so the input is
        // never silently dropped.
        if (launcher == null)
            throw new IllegalStateException("Launcher has not been initialized");

        launcher.a(input);
    }

    @Override
    public final void b() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

}
