package app.collections;

import java.util.HashMap;
import java.util.Map;

public class HashLinkedMap<K, V> extends LinkedMap<K, V> {
    /**
     * Kept in step with the list by putIfAbsent and remove, making getNode a hash lookup.
     */
    public HashMap<K, Node<K, V>> map = new HashMap<>();

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    @Override
    public Node<K, V> getNode(K key) {
        return map.get(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        Node<K, V> currentNode = getNode(key);
        if (currentNode != null) {
            return currentNode.getValue();
        } else {
            currentNode = appendNode(key, value);
            map.put(key, currentNode);
        }
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove finds the node through the overridden getNode, so the key must still be in
        // map here.
        V v = super.remove(key);
        map.remove(key);
        return v;
    }

    // Returns the entry added just before the given key, or null if the key is absent.
    public Map.Entry<K, V> getEntry(K key) {
        // For the first key prev is also null.
        return contains(key) ? map.get(key).prev : null;
    }
}
