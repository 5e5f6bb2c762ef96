package app.listeners;

/**
 * Told when a full-screen ad is done.
 */
public interface AdCompletionListener {
}
