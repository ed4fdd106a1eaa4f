/*
 * Stand-in for github.ankushsachdeva.emojicon.emoji.Emojicon (an emoji library not served on
 * Maven Central). Written from this project's callers only: they read getEmoji().
 */
package github.ankushsachdeva.emojicon.emoji;

/** One emoji as the text to insert. */
public class Emojicon {
  private final String emoji;

  public Emojicon(String emoji) {
    this.emoji = emoji;
  }

  public String getEmoji() {
    return emoji;
  }
}
