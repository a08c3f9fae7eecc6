/*
 * PtrFrameLayout keeps one chain made by create(), adds handlers with addHandler, and then calls
 * the chain as if it were a single handler. The head node carries the first handler itself rather
 * than acting as a sentinel, so an empty chain is just a head with a null handler. Each callback
 * walks from the head to the tail and calls every non-null handler. The nodes are shared, mutable
 * state, so adding during a walk would change what that walk visits.
 */
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Singly linked chain of PtrUIHandler handlers that is itself a PtrUIHandler, so each call is
 * forwarded to every node's handler in insertion order. Nodes with a null handler are skipped.
 */
class PtrUIHandlerHolder implements PtrUIHandler {

    // ////////////// LinkList operation /////////
    private PtrUIHandler mHandler;
    /**
     * Next node in the chain; null at the tail.
     */
    private PtrUIHandlerHolder mNext;

    /**
     * Identity match; a null handler never matches.
     */
    private boolean contains(PtrUIHandler handler) {
        return (mHandler != null) && (mHandler == handler);
    }

    private PtrUIHandlerHolder() {
    }

    /**
     * Checks the head node only.
     */
    public boolean hasHandler() {
        return mHandler != null;
    }

    private PtrUIHandler getHandler() {
        return this.mHandler;
    }

    // 头节点为空则直接放入，否则追加到链表末尾（已存在则不重复添加）
    public static void addHandler(PtrUIHandlerHolder head, PtrUIHandler handler) {
        // The node after the current one during the walk; it also receives the newly appended
        // node.
        PtrUIHandlerHolder next;
        // A null chain or null handler leaves the chain unchanged.
        if ((handler != null) && (head != null)) {
            // Example: with chain [A, B], adding B stops at the second node, while adding C
            // appends a third node after B.
            if (head.mHandler != null) {
                // Walks from the head until a node already holding this handler, then stops
                // without adding, or until the tail, where a new node is appended. Adding the same
                // handler twice has no effect.
                for (PtrUIHandlerHolder node = head; node.contains(handler) == false; node = next) {
                    if (node.mNext == null) {
                        next = new PtrUIHandlerHolder();
                        next.mHandler = handler;
                        node.mNext = next;
                        break;
                    }
                    next = node.mNext;
                }
            } else {
                // Empty head: the handler is stored in place, with no new node.
                head.mHandler = handler;
            }
        }

    }

    /**
     * The constructor is private, so chains are only created here, starting with an empty head.
     */
    public static PtrUIHandlerHolder create() {
        return new PtrUIHandlerHolder();
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        // Always visits at least the head, even when it holds no handler.
        PtrUIHandlerHolder node = this;
        // Each node is visited once; the loop ends after the tail, whose mNext is null.
        while (true) {
            PtrUIHandler handler = node.getHandler();
            if (handler != null) {
                handler.onUIReset(ptrFrameLayout);
            }
            node = node.mNext;
            if (node == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerHolder node = this;
        // Unlike the other calls, this one returns at once when the head holds no handler, without
        // walking later nodes.
        if (!hasHandler()) {
            return;
        }
        // With a non-null head, the walk is the same as in onUIReset.
        while (true) {
            PtrUIHandler handler = node.getHandler();
            if (handler != null) {
                handler.onUIRefreshPrepare(ptrFrameLayout);
            }
            node = node.mNext;
            if (node == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The same walk as onUIReset, without the head check that onUIRefreshPrepare has.
        PtrUIHandlerHolder node = this;
        while (true) {
            PtrUIHandler handler = node.getHandler();
            if (handler != null) {
                handler.onUIRefreshBegin(ptrFrameLayout);
            }
            node = node.mNext;
            if (node == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        // The frame calls this before scrolling the header back, so handlers see completion while
        // the header is still showing.
        PtrUIHandlerHolder node = this;
        while (true) {
            PtrUIHandler handler = node.getHandler();
            if (handler != null) {
                handler.onUIRefreshComplete(ptrFrameLayout);
            }
            node = node.mNext;
            if (node == null) {
                break;
            }
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The frame calls this on every offset change, so these handlers run once per touch move
        // or animation frame.
        PtrUIHandlerHolder node = this;
        while (true) {
            PtrUIHandler handler = node.getHandler();
            if (handler != null) {
                handler.onUIPositionChange(ptrFrameLayout, isUnderTouch, status, indicator);
            }
            node = node.mNext;
            if (node == null) {
                break;
            }
        }
    }
}
