package app.rx;

import disposable.Disposable;

public interface DisposableContainer
{
    /**
     * Removes d and disposes it. remove only detaches.
     */
    boolean delete(Disposable d);

    boolean add(Disposable d);

    boolean remove(Disposable d);
}
