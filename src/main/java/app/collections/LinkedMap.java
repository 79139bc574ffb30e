package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * Insertion-ordered map on a doubly linked list, where key lookups scan the list. Iterators
 * register as removal listeners so remove() can move their cursors.
 */
public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys: an iterator no longer referenced drops out without being unregistered.
     */
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> head;
    public Node<K, V> tail;
    public int size = 0;

    public int size() {
        return size;
    }

    /**
     * No duplicate check here; putIfAbsent is the guarded path. A second node with the same key is
     * shadowed by the first in getNode.
     */
    public Node<K, V> appendNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = node;
            tail = head;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    public Node<K, V> getNode(K key) {
        Node<K, V> node = head;
        while (node != null) {
            // Stored keys must be non-null, since each is the receiver of equals.
            if (node.key.equals(key)) {
                return node;
            }
            node = node.next;
        }
        return null;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedMap)) return false;

        LinkedMap other = (LinkedMap) o;
        // Order-sensitive: the same entries in a different order are not equal.
        if (this.size() != other.size()) return false;

        Iterator e1 = this.iterator();
        Iterator e2 = other.iterator();
        while (e1.hasNext() && e2.hasNext()) {
            Entry o1 = (Entry) e1.next();
            Object o2 = e2.next();
            if (!(o1 == null ? o2 == null : o1.equals(o2)))
                return false;
        }
        return !(e1.hasNext() || e2.hasNext());
    }

    public int hashCode() {
        // A sum of entry hashes, so maps equal under equals hash the same.
        int h = 0;
        for (Entry<K, V> p : this) {
            h += p.hashCode();
        }
        return h;
    }

    public Entry<K, V> getFirst() {
        return head;
    }

    public Entry<K, V> getLast() {
        return tail;
    }

    public V putIfAbsent(K key, V value) {
        Node<K, V> current = getNode(key);
        if (current != null) {
            return current.value;
        } else {
            appendNode(key, value);
        }
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = getNode(key);
        if (node == null) return null;
        size--;
        // Listeners run before unlinking because they step past node using its prev and next
        // links, which are cleared below.
        if (!listeners.isEmpty()) {
            for (NodeRemovalListener<K, V> listener : listeners.keySet()) {
                listener.onNodeRemoved(node);
            }
        }
        Node<K, V> prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            head = node.next;
        }
        Node<K, V> next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }

        node.next = null;
        node.prev = null;

        return node.value;
    }

    public Iterator<Entry<K, V>> iterator() {
        // Bounded by the tail at creation, so nodes appended later are not visited. Each call adds
        // a listener entry, including calls from equals, hashCode and toString.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        // Walks from tail back to head.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    public abstract static class NodeIterator<K, V> implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> nextNode;
        public Node<K, V> endNode;

        public NodeIterator(Node<K, V> next, Node<K, V> end) {
            endNode = end;
            nextNode = next;
        }

        public abstract Node<K, V> getPrevious(Node<K, V> node);

        public abstract Node<K, V> getNext(Node<K, V> node);

        /**
         * Walking A,B,C with next=B and end=C: removing B gives next=C, while removing C gives
         * end=B, so B is last. end is moved first so advance() sees the new bound.
         */
        public void onNodeRemoved(Node<K, V> node) {
            // The only node left to visit is removed, so iteration ends.
            if (endNode == node && node == nextNode) {
                nextNode = endNode = null;
            }
            if (endNode == node) {
                endNode = getPrevious(endNode);
            }
            if (nextNode == node) {
                nextNode = advance();
            }
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> temp = nextNode;
            nextNode = advance();
            return temp;
        }

        public final Node<K, V> advance() {
            Node<K, V> next = nextNode;
            Node<K, V> end = endNode;
            // A null end means a removal closed the walk.
            return (next == end || end == null) ? null : getNext(next);
        }

        @Override
        public boolean hasNext() {
            return nextNode != null;
        }
    }

    public static class DescendingIterator<K, V> extends NodeIterator<K, V> {

        public DescendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        public Node<K, V> getPrevious(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> getNext(Node<K, V> node) {
            return node.prev;
        }
    }

    public static class AscendingIterator<K, V> extends NodeIterator<K, V> {

        public AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        public Node<K, V> getPrevious(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> getNext(Node<K, V> node) {
            return node.next;
        }
    }

    public interface NodeRemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    public static class Node<K, V> implements Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Node)) return false;

            Node n1 = this;
            Node n2 = (Node) o;

            // Keys and values must be non-null for equals and hashCode.
            return (n1.key.equals(n2.key) && n1.value.equals(n2.value));
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

    }

    /**
     * An inner class, so it reads the live head and links. Unlike the bounded iterators it also
     * reaches nodes appended later.
     */
    public class ForwardIterator implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> current;
        public boolean notStarted = true;

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Steps back to the predecessor so next() resumes at the removed node's successor.
            // With no predecessor it restarts from head.
            if (node == current) {
                current = node.prev;
                notStarted = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (notStarted) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (notStarted) {
                notStarted = false;
                current = head;
            } else {
                // Past the end this returns null.
                current = current != null ? current.next :
                        null;
            }
            return current;
        }
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        listeners.put(iterator, false);
        return iterator;
    }
}
