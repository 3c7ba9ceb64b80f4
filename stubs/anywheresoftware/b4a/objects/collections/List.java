// Stand-in for the B4A runtime's List: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> items;

    public void Initialize() {
        items = new ArrayList<>();
    }

    /** Uses the items of another list, not a copy. */
    public void Initialize2(List other) {
        items = other.items;
    }

    public void Clear() {
        items.clear();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public void AddAll(List other) {
        items.addAll(other.items);
    }

    public Object Get(int index) {
        return items.get(index);
    }

    public void Set(int index, Object item) {
        items.set(index, item);
    }

    public void RemoveAt(int index) {
        items.remove(index);
    }

    public int getSize() {
        return items.size();
    }
}
