/*
 * Contract for the timed steps that GameSequence runs one after another.
 */
package app.rotate.grid;

/**
 * One step of a GameSequence: execute() runs it, and the next step follows getDuration() ms later.
 */
public interface GridStep {
    int getDuration();

    void execute();
}
