/*
 * Mutable pair of ints for a Colors figure, set once by the constructor.
 */
package app.model;

/**
 * A figure of the Colors game: its colour and its shape.
 */
public class FigureElement {
    public int color;
    public int shape;

    public FigureElement(int color, int shape) {
        this.color = color;
        this.shape = shape;
    }
}
