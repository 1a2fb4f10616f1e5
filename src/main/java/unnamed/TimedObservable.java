/*
 * Extends Observable so each notifyObservers call delivers even without a prior setChanged, and
 * mirrors registered observers in a second list that getObservers exposes. addObserver and
 * deleteObservers update both the superclass registry and that list while holding the object's
 * lock. Each method prints its elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {

    // 内部存储的观察者列表
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The superclass ignores an observer that is already registered; the contains check below
        // gives the mirror list the same rule, comparing by equals.
        super.addObserver(observer);

        if (observer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524941L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 防止重复添加，但 Observable 内部其实已经处理了去重，这里主要为了填充 observers 列表
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        // 同步清空自定义列表
        observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 返回内部存储的观察者列表
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        // Returns the live list itself, not a copy, so changes made by the caller alter what later
        // calls see; it is read without taking the lock.
        List<Observer> result = this.observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void notifyObservers(Object arg) {
        long startTime = System.currentTimeMillis();
        // Marking the object changed first makes the superclass notify every time; the superclass
        // clears the flag again before calling observers, and notifyObservers() with no argument
        // also reaches this override.
        setChanged();
        super.notifyObservers(arg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
