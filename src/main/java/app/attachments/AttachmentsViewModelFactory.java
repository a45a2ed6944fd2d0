/*
 * Creates view models for two screens, chosen by the mode given at construction. Mode 0 builds an
 * AttachmentsProcessingViewModel from an AttachmentStorage argument. Any other mode builds a
 * ComposerStateViewModel from a List argument. Asking for a class it cannot build throws
 * IllegalArgumentException.
 */
package app.attachments;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.f1_2;

import chat.ui.ComposerStateViewModel;

import java.util.List;

import storage.AttachmentStorage;

public final class AttachmentsViewModelFactory implements f1_2 {
    public final int mode;
    public final Object argument;

    public AttachmentsViewModelFactory(int mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final c1_2 a(Class modelClass) {
        Object obj = this.argument;
        switch (this.mode) {
            case 0:
                if (modelClass.equals(AttachmentsProcessingViewModel.class)) {
                    return new AttachmentsProcessingViewModel((AttachmentStorage) obj);
                }
                throw new IllegalArgumentException("AttachmentsProcessingViewModelFactory can only create instances of AttachmentsProcessingViewModel");
            default:
                // Uses isAssignableFrom, so a supertype of ComposerStateViewModel is also
                // accepted, unlike the exact equals check in mode 0.
                if (!modelClass.isAssignableFrom(ComposerStateViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: ".concat(modelClass.getName()));
                }
                return new ComposerStateViewModel((List) obj);
        }
    }
}
