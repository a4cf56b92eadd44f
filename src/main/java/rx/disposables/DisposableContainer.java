/*
 * Collects Disposable resources and disposes them together, using one of two storage modes chosen
 * by kind. Kind 0 keeps them in a uj.a instance whose slots remove probes directly; any other kind
 * keeps them in a LinkedList. Both modes check the volatile disposed flag before locking and again
 * inside the lock. Once disposed, an incoming item is disposed at once instead of being stored.
 * dispose sets the flag and detaches the storage under the lock, then disposes the members after
 * releasing it. It collects failures and rethrows them only after every member has been tried.
 */
package rx.disposables;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class DisposableContainer implements Disposable, DisposableCollection {
    public final int kind;
    /**
     * Null until the first successful add. It then holds a uj.a for kind 0 or a List otherwise,
     * and is set back to null by dispose.
     */
    public Object resources;
    /**
     * Being volatile lets the unlocked first check see a disposal made on another thread; the
     * repeated check inside synchronized settles a race between add and dispose.
     */
    public volatile boolean disposed;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    public final boolean add(Disposable disposable) {
        switch (kind) {
            case 0:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            uj.a set = (uj.a) this.resources;
                            if (set == null) {
                                set = new uj.a();
                                this.resources = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }
                // Reached once the container is disposed. The caller's resource is disposed rather
                // than dropped, and false reports that it was not kept.
                disposable.dispose();
                return false;
            default:
                return addDisposable(disposable);
        }
    }

    private boolean addDisposable(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = (List<Disposable>) this.resources;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.resources = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final boolean remove(Disposable disposable) {
        switch (kind) {
            case 0:
                // Unlike add, remove rejects a null argument with a NullPointerException before
                // any other check.
                Objects.requireNonNull(disposable, "disposable is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }
                    Object current = this.resources;
                    if (current == null) {
                        return false;
                    }
                    uj.a set = (uj.a) current;
                    Object[] keys = set.d;
                    int mask = set.a;
                    // The hash code is multiplied by a fixed constant, folded with its own high 16
                    // bits and masked by a. For example, a folded value of 42 with a mask of 15
                    // gives slot 42 & 15 = 10.
                    int hash = disposable.hashCode() * -1640531527;
                    int index = (hash ^ (hash >>> 16)) & mask;
                    Object entry = keys[index];
                    // An empty slot at the starting position ends the search with false.
                    if (entry == null) {
                        return false;
                    }
                    // Matching uses equals, not identity; on a match b receives the found slot,
                    // the mask and the array.
                    if (entry.equals(disposable)) {
                        set.b(index, mask, keys);
                        return true;
                    }
                    // Linear probing until the entry or an empty slot is found
                    while (true) {
                        // The masked increment wraps around the array: with mask 15, slot 15 moves
                        // on to slot 0.
                        index = (index + 1) & mask;
                        Object next = keys[index];
                        if (next == null) {
                            return false;
                        }
                        if (next.equals(disposable)) {
                            set.b(index, mask, keys);
                            return true;
                        }
                    }
                }

            default:
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }
                    List<Disposable> list = (List<Disposable>) this.resources;
                    // List.remove drops only the first equal element, so a resource added twice
                    // needs two removes.
                    if (list == null || !list.remove(disposable)) {
                        return false;
                    }
                    return true;
                }
        }

    }

    /**
     * The resource is disposed only if remove actually found it; an absent or already-removed one
     * is left untouched. Both kinds follow the same steps.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;

            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }

    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (disposed) {
                    return;
                }
                uj.a set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    // The flag is set and the storage detached while locked, so later adds see
                    // disposed and a second dispose call finds nothing to process.
                    disposed = true;
                    set = (uj.a) resources;
                    resources = null;
                }
                if (set != null) {
                    List<Throwable> errors = null;
                    // The raw array d is scanned, and only entries that are Disposable are used,
                    // so null slots are skipped.
                    for (Object disp : set.d) {
                        if (disp instanceof Disposable) {
                            try {
                                ((Disposable) disp).dispose();
                            } catch (Throwable th) {
                                d0.q_2.D(th);
                                // A failing member does not stop the loop; each throwable is kept
                                // and the remaining members are still disposed.
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(th);
                            }
                        }
                    }
                    if (errors != null) {
                        // A single failure is passed to a.a and the result is thrown; two or more
                        // are wrapped together in one CompositeException.
                        if (errors.size() == 1) {
                            throw io.reactivex.rxjava3.internal.util.a.a(errors.get(0));
                        }
                        throw new CompositeException((Iterable<? extends Throwable>) errors);
                    }
                }
                break;

            default:// disposeAll()
                // Any kind other than 0 uses the list-backed path.
                disposeAll();
        }
    }

    private void disposeAll() {
        if (disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            list = (List<Disposable>) resources;
            resources = null;
        }
        if (list != null) {
            List<Throwable> errors = null;
            // Members are disposed in insertion order, since add appends each one to this
            // LinkedList.
            for (Disposable disposable : list) {
                try {
                    disposable.dispose();
                } catch (Throwable th) {
                    d0.q_2.D(th);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(th);
                }
            }
            // As in kind 0, one error is thrown via a.a and several are bundled into a
            // CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw io.reactivex.rxjava3.internal.util.a.a(errors.get(0));
                }
                throw new CompositeException((Iterable<? extends Throwable>) errors);
            }
        }
    }
}
