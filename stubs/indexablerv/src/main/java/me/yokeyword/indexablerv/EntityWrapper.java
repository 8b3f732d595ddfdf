// Stand-in for indexablerv's EntityWrapper: one row of the index list, a group title or an entity.
package me.yokeyword.indexablerv;

/**
 * Unlike the library's EntityWrapper, this one has no public getters.
 */
public class EntityWrapper<T> {

    final String title;
    final String pinyin;
    final T data;
    final int originalPosition;

    EntityWrapper(String title, String pinyin, T data, int originalPosition) {
        this.title = title;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }
}
