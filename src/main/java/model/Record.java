package model;

/**
 * The statistics of one name: how many values were recorded, and the smallest of them.
 */
public record Record(int count, int time) {
}
