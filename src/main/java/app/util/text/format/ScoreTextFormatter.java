/*
 * Static string helpers for score labels, plus one method that adds to the saved score and star
 * totals through PreferenceManager.
 */
package app.util.text.format;

import android.widget.TextView;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

/**
 * Builds the score and level texts the screens show, and adds a won level's points and stars to
 * the saved totals.
 */
public final class ScoreTextFormatter {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends value to builder and shows the result in view. */
    public static void appendAndShow(StringBuilder builder, int value, TextView view) {
        // builder is changed in place: one made by newBuilder("Score: ") and passed 5 then 6 shows
        // "Score: 56".
        builder.append(value);
        view.setText(builder.toString());
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as the text null.
            builder.append(part);
        }
        return builder.toString();
    }

    public static void addPoints(int score, int stars) {
        // Reads and then writes each total: a saved 300 plus a score of 40 stores 340.
        PreferenceManager.setScoreCount(PreferenceManager.getScoreCount() + score);
        PreferenceManager.setStarCount(PreferenceManager.getStarCount() + stars);
    }
}
