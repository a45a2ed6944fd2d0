/*
 * Drives playback of audio attachments by turning user actions into calls on the controller's
 * audioPlayer and into new AudioPlaybackState values pushed with controller.setState. The user
 * actions are toggle, start of a drag and seek. Each public method first checks the attachment
 * with b4_2.d and the controller's getRecordingUri. It then keys player calls, listener maps and
 * saved positions by attachment.hashCode(). State is always read from controller.state, copied and
 * written back, so the single current track and the waveformPositions map are shared by all
 * methods. startSeek sets isSeeking on the current track, and seekTo clears it, so the two are
 * meant to be called in that order.
 */
package app.chat.flow2

import androidx.lifecycle.ViewModel
import attachments.audioDuration
import audio.AudioPlaybackController
import com.google.android.gms.internal.measurement.b4_2
import io.getstream.chat.android.models.Attachment
import playback.AudioPlaybackState
import playback.AudioTrackState
import player.PlaybackState

class AudioPlaybackViewModel(val controller : AudioPlaybackController) : ViewModel() {
    /**
     * The UI observes the controller's own state flow here, so it sees exactly the values the
     * methods below write.
     */
    val state = controller.state
    /**
     * When the ViewModel is cleared, resetPlayer runs first, and then every listener map, track
     * entry and saved position is dropped, so no callback from this screen fires later and no old
     * position is reused.
     */
    override fun onCleared() {
        val audioPlayerManager = controller
        val state = audioPlayerManager.state
        // Read only for the log line; -1 is the value the resume path below treats as having no
        // current track.
        val previousState = state.value.current.audioHash
        audioPlayerManager.logger.d {
            "[reset] state.playingId: $previousState"
        }
        val playerManager = audioPlayerManager.audioPlayer
        playerManager.logger.i {
            "[reset] playerState: ${playerManager.playerState}, currentAudioHash: ${playerManager.currentAudioHash}"
        }
        playerManager.resetPlayer()
        playerManager.stateListeners.clear()
        playerManager.progressListeners.clear()
        playerManager.speedListeners.clear()
        playerManager.trackEntries.clear()
        playerManager.playbackPositions.clear()
        // Replaces the whole state with a fresh AudioPlaybackState built from getRecordingUri,
        // discarding the current track and all waveformPositions.
        audioPlayerManager.setState(AudioPlaybackState(audioPlayerManager.getRecordingUri))
    }

    /**
     * Toggle playback for an attachment.
     *
     * Behaviour:
     * 1. If the attachment is the current track and its progress is running
     *    - playing → pause
     *    - paused  → resume
     * 2. Otherwise → start playback, from the saved position if there is one
     */
    fun togglePlayback(attachment: Attachment) {
        val audioPlayerManager = controller
        val getRecordingUri = audioPlayerManager.getRecordingUri
        val playerManager = audioPlayerManager.audioPlayer
        val state = audioPlayerManager.state

        // If b4_2.d returns false or no recording URI exists, the call ends after a verbose log
        // and nothing in state or the player changes.
        if (!b4_2.d(attachment)) {
            audioPlayerManager.logger.v { "[togglePlayback] rejected (not an audio recording): ${attachment.type}" }
            return
        }
        val recordingUri = getRecordingUri(attachment)
        if (recordingUri == null) {
            audioPlayerManager.logger.v { "[togglePlayback] rejected (no recordingUri): $attachment" }
            return
        }
        // This value is the track's key in state, in the player and in every listener map; seekTo
        // and startSeek compute it the same way to find the track.
        val audioHash = attachment.hashCode()

        val playbackState = state.value
        val currentPlayingId = playerManager.currentAudioHash
        val trackInfo = playbackState.current
        val isCurrentTrack = trackInfo.audioHash == audioHash
        // Progress strictly between 0 and 1 counts as running: 0.4 pauses or resumes, while 0 or 1
        // falls through to the play branch and starts the track again.
        val isProgressRunning = trackInfo.progress > 0f && trackInfo.progress < 1f
        audioPlayerManager.logger.d { "[togglePlayback] audioHash: $audioHash, currentPlayingId; $currentPlayingId, isCurrentTrack: $isCurrentTrack, isProgressRunning: $isProgressRunning, state: ${playbackState.describe()}" }

        if (isCurrentTrack && isProgressRunning) {

            if (playbackState.current.isPlaying) {
                // Currently playing → pause
                audioPlayerManager.pause()
            } else {
                // resume only
                val resumeState = state.value
                val trackInfo = resumeState.current
                // -1 marks that no track is current, so there is nothing to resume.
                if (trackInfo.audioHash == -1) {
                    audioPlayerManager.logger.v { "[resume] rejected (no playingId)" }
                    return
                }

                if (trackInfo.isPlaying) {

                    audioPlayerManager.logger.v { "[resume] rejected (already playing)" }
                    return
                }

                // Only an IDLE or PAUSE player is resumed; LOADING, PLAYING or any other player
                // state is refused with a log.
                val playerState = playerManager.currentState()
                if (playerState == PlaybackState.IDLE || playerState == PlaybackState.PAUSE) {
                    val audioHash = resumeState.current.audioHash
                    audioPlayerManager.logger.d { "[resume] audioHash: $audioHash" }
                    playerManager.resume(audioHash)
                    return
                }
                audioPlayerManager.logger.v { "[resume] rejected (not idle or paused): $playerState" }
                return
            }
        } else {
            // Not the current track → start playback

            if (!b4_2.d(attachment)) {
                audioPlayerManager.logger.v { "[play] rejected (not an audio recording): ${attachment.type}" }
                return
            }
            val recordingUri = getRecordingUri(attachment)
            if (recordingUri == null) {
                audioPlayerManager.logger.v { "[play] rejected (no recordingUri): $attachment" }
                return
            }
            val currentState = state.value

            val audioHash = attachment.hashCode()
            // waveform_data is used only if it casts to List<Float>; a missing key or any other
            // type gives an empty waveform.
            @Suppress("UNCHECKED_CAST")
            val waveForm = attachment.extraData.get("waveform_data") as? List<Float> ?: emptyList()

            // Start position in ms: the live player position if this hash is the loaded one, else
            // the value saved in playbackPositions, else 0.
            val audioPlaybackInMs = if (playerManager.loadedAudioHash == audioHash) {
                playerManager.mediaPlayer.currentPosition()
            } else {
                playerManager.playbackPositions.get(audioHash) ?: 0
            }
            val duration = attachment.audioDuration()
            // Seconds become ms, so a duration of 8.5f gives 8500; a missing duration gives 0.
            val totalDuration = ((duration ?: 0.0f) * 1000).toInt()

            val waveFormPositionMsList = currentState.waveformPositions
            val current = currentState.current
            // waveformPositions holds fractions of the track, which seekTo stores there as
            // percentage, so this value is not in ms.
            val cachedPositionMs = waveFormPositionMsList.getOrDefault(audioHash, 0f)

            // A saved fraction takes precedence over the player position: 0.25 of 8000 ms gives a
            // start of 2000 ms.
            val waveformBasedPlaybackInMs = if (cachedPositionMs > 0) {
                val calculatedMs = (cachedPositionMs * totalDuration).toInt()
                audioPlayerManager.logger.v { "[play] seekTo: $calculatedMs" }
                calculatedMs
            } else {
                audioPlaybackInMs
            }

            audioPlayerManager.logger.d { "[play] audioHash: $audioHash, playbackInMs: $waveformBasedPlaybackInMs, state: ${currentState.describe()}" }
            // progress is the start position over the duration, e.g. 2000 / 8000 = 0.25.
            val newAudioState = AudioTrackState(
                audioHash = audioHash,
                progress = waveformBasedPlaybackInMs.toFloat() / totalDuration,
                recordingUri = recordingUri,
                waveform = waveForm,
                playingMs = waveformBasedPlaybackInMs,
                durationMs = totalDuration
            )

            var nextWaveformPositions = currentState.waveformPositions
            val previousHash = current.audioHash
            val previousPosition = current.progress
            // Before the current track is replaced, its progress is stored under its hash so a
            // later toggle resumes it from there; the -1 placeholder and a track at progress 0 are
            // not stored.
            if (previousHash != audioHash &&
                previousHash != -1 &&
                previousPosition > 0f
            ) {
                nextWaveformPositions = AudioPlaybackController.withPosition(
                    nextWaveformPositions,
                    previousHash to previousPosition
                )
            }
            // State is written before seeking, registering and preparing, so the UI already shows
            // the new track and its start position.
            audioPlayerManager.setState(
                currentState.copy(current = newAudioState, waveformPositions = nextWaveformPositions)
            )
            // A seek is sent only when the start came from a saved fraction; a start taken from
            // the player or playbackPositions is not sent as a seek.
            if (cachedPositionMs > 0) {
                playerManager.seekTo(waveformBasedPlaybackInMs, audioHash)
            }
            // Callbacks are attached for this hash before prepare, so state, progress and speed
            // changes the player reports from then on reach the controller.
            playerManager.registerOnAudioStateChange(audioHash, audioPlayerManager::onAudioStateChanged)
            playerManager.registerOnProgressStateChange(audioHash, audioPlayerManager::onAudioPlayingProgress)
            val onSpeedChange: (Float) -> Unit = audioPlayerManager::onAudioPlayingSpeed
            val speedListeners = playerManager.speedListeners
            playerManager.logger.v { "[registerOnSpeedChange] audioHash: $audioHash, size: ${speedListeners.size}" }
            // The speed callback is appended to this hash's list in speedListeners, or stored in a
            // new single-item list when the hash has none yet.
            val listeners = speedListeners.get(audioHash)
            if (listeners != null) {
                listeners.add(onSpeedChange)
            } else {
                speedListeners.put(audioHash, mutableListOf(onSpeedChange))
            }
            playerManager.prepare(audioHash, recordingUri)
            // After prepare, the player state and state.value are read again, so isLoading and
            // isPlaying are set on the latest state rather than on the copy written above.
            val playerState = playerManager.currentState()
            val state1 = state.value
            audioPlayerManager.setState(
                state1.copy(
                    current = state1.current.copy(
                        isLoading = playerState == PlaybackState.LOADING,
                        isPlaying = playerState == PlaybackState.PLAYING,
                    )
                )
            )
        }
    }


    /**
     * Moves a track to a fraction of its duration: a 10.0 s track with percentage 0.3 seeks to
     * 3000 ms, and a missing duration seeks to 0.
     */
    fun seekTo(attachment: Attachment, percentage: Float) {
        val audioPlayerManager = controller
        val getRecordingUri = audioPlayerManager.getRecordingUri
        val playerManager = audioPlayerManager.audioPlayer
        val state = audioPlayerManager.state

        if (!b4_2.d(attachment)) {
            audioPlayerManager.logger.v { "[seekTo] rejected (not an audio recording): ${attachment.type}" }
            return
        }
        val recordingUri = getRecordingUri(attachment)
        if (recordingUri == null) {
            audioPlayerManager.logger.v { "[seekTo] rejected (no recordingUri): $attachment" }
            return
        }
        val audioHash = attachment.hashCode()
        val currentState = state.value
        val isCurrentTrack = currentState.current.audioHash == audioHash

        val duration = attachment.audioDuration()
        val positionInMs = ((duration ?: 0.0f) * percentage * 1000).toInt()
        audioPlayerManager.logger.i { "[seekTo] isCurrentAudio: $isCurrentTrack, positionInMs: $positionInMs, audioHash: $audioHash, state: ${currentState.describe()}" }
        // The player is told to seek even when the attachment is not the current track.
        playerManager.seekTo(positionInMs, audioHash)

        // Only the current track gets the new progress and playingMs and has isSeeking cleared;
        // any other track leaves current unchanged.
        val newAudioState = if (isCurrentTrack) {
            currentState.current.copy(progress = percentage, playingMs = positionInMs, isSeeking = false)
        } else {
            currentState.current
        }
        // The fraction is always saved under this hash, and togglePlayback later turns it back
        // into a start position.
        audioPlayerManager.setState(
            currentState.copy(
                current = newAudioState,
                waveformPositions = AudioPlaybackController.withPosition(
                    currentState.waveformPositions,
                    audioHash to percentage
                )
            )
        )
    }
    /**
     * Starts a drag on the current track only: the player gets startSeek, and state marks
     * isSeeking and copies isPlaying from the player; any other track only produces a log.
     */
    fun startSeek(attachment: Attachment) {
        val audioPlayerManager = controller
        val getRecordingUri = audioPlayerManager.getRecordingUri
        val playerManager = audioPlayerManager.audioPlayer

        if (!b4_2.d(attachment)) {
            audioPlayerManager.logger.v { "[startSeek] rejected (not an audio recording): ${attachment.type}" }
            return
        }
        val recordingUri = getRecordingUri(attachment)
        if (recordingUri == null) {
            audioPlayerManager.logger.v { "[startSeek] rejected (no recordingUri): $attachment" }
            return
        }
        val audioHash = attachment.hashCode()

        val state = audioPlayerManager.state.value
        if (state.current.audioHash == audioHash) {
            val playingHash = state.current.audioHash
            audioPlayerManager.logger.i { "[startSeek] audioHash: $playingHash" }
            playerManager.startSeek(playingHash)
            val playerState = playerManager.currentState()
            val audioState = state.current
            val newState = if (audioState.audioHash == audioHash) {
                audioState.copy(
                    isPlaying = playerState == PlaybackState.PLAYING,
                    isSeeking = true,
                )
            } else {
                audioState
            }

            audioPlayerManager.setState(state.copy(current = newState))

        } else {
            audioPlayerManager.logger.v { "[startSeek] rejected (not playing): $audioHash" }
        }
    }

}
