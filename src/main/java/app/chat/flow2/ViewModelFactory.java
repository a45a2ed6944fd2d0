/*
 * Lifecycle view model factory whose creation method returns an AudioPlaybackViewModel whatever
 * class is requested. The playback host is fetched from the provider only when a model is created,
 * and it is then paired with the stored repository in a new controller.
 */
package app.chat.flow2;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.f1_2;

import app.chat.ui2.HostProvider;

import app.result.ActionLambda;

import app.chat.viewmodel2.AudioPlayerController;

import player.PlaybackHost;

public final class ViewModelFactory implements f1_2 {

    public final ActionLambda repository;

    public final HostProvider viewModelProvider;

    public ViewModelFactory(HostProvider viewModelProvider, ActionLambda repository) {
        this.viewModelProvider = viewModelProvider;
        this.repository = repository;
    }

    @Override
    public c1_2 a(Class modelClass) {
        return new AudioPlaybackViewModel(new AudioPlayerController((PlaybackHost) this.viewModelProvider.invoke(), this.repository));
    }
}
