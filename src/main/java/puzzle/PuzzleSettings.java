package puzzle;

public abstract class PuzzleSettings {
}
