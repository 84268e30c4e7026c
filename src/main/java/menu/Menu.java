package menu;

/**
 * A menu of entries, each known by its id.
 */
public interface Menu {
}
