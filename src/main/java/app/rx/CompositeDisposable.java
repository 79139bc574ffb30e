package app.rx;

import disposable.Disposable;
import errors.ErrorHelper;
import helpers.ObjectHelper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer
{

    /**
     * Created lazily on first add and nulled on dispose. Guarded by this.
     */
    public List<Disposable> disposables;

    /**
     * Volatile so the unlocked fast-path checks see a dispose from another thread.
     */
    public volatile boolean disposed;

    @Override
    public boolean delete(Disposable d)
    {
        // A disposed container holds nothing, so remove fails and d is not disposed again here.
        if (remove(d))
        {
            d.dispose();
            return true;
        }
        return  false;
    }

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(Disposable d)
    {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed)
        {
            synchronized (this)
            {
                // Re-checked under the lock because dispose may have run after the unlocked check.
                if (!disposed)
                {
                    List<Disposable> set = disposables;
                    if (set == null)
                    {
                        set = new LinkedList<Disposable>();
                        this.disposables = set;
                    }
                    // The list allows duplicates, so a disposable added twice is disposed twice.
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only once disposed, so a late addition is not left undisposed.
        d.dispose();
        return  false;
    }

    /**
     * Removes the given disposable from this container
     * without disposing it.
     * @param d the disposable to remove, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable d)
    {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed)
        {
            return false;
        }
        synchronized (this)
        {
            if (disposed) return false;

            List<Disposable> set = disposables;
            // List.remove drops only one equal occurrence.
            if (set == null || !set.remove(d))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes every disposable in the given list, then rethrows any errors raised.
     */
    public void disposeAll(List<Disposable> set)
    {
        if (set == null)
        {
            return;
        }
        List<Throwable> errors = null;

        // Keeps going after an error so every member still gets disposed.
        for (Disposable o : set)
        {
            try
            {
                o.dispose();
            }
            catch (Throwable ex)
            {
                // Runs before the error is collected, so anything it rethrows ends the loop.
                ErrorHelper.throwIfFatal(ex);
                if (errors == null)
                {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null)
        {
            if (errors.size() == 1)
            {
                // A single error is rethrown alone rather than inside a CompositeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose()
    {
        if (disposed)
        {
            return;
        }
        List<Disposable> set;
        synchronized (this)
        {
            if (disposed)
            {
                return;
            }
            disposed = true;
            // The list is detached under the lock and disposed outside it, so member dispose code
            // never runs while holding this monitor.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }
}
