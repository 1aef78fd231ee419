// Stand-in for Spell Engine's SpellTarget: the search result a spell is performed on.
package net.spell_engine.internals.target;

public class SpellTarget {
    public static class SearchResult {
    }
}
