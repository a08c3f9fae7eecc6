package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Singly linked chain of PtrUIHandler handlers that is itself a PtrUIHandler, so each call is
 * forwarded to every node's handler in insertion order. Nodes with a null handler are skipped.
 */
class PtrUIHandlerHolder implements PtrUIHandler {

    // ////////////// LinkList operation /////////
    private PtrUIHandler mHandler;
    private PtrUIHandlerHolder mNext;

    /**
     * Identity match; a null handler never matches.
     */
    private boolean contains(PtrUIHandler paramPtrUIHandler) {
        return (mHandler != null) && (mHandler == paramPtrUIHandler);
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
    public static void addHandler(PtrUIHandlerHolder paramPtrUIHandlerChain, PtrUIHandler paramPtrUIHandler) {
        PtrUIHandlerHolder localPtrUIHandlerChain2;
        // A null chain or null handler leaves the chain unchanged.
        if ((paramPtrUIHandler != null) && (paramPtrUIHandlerChain != null)) {
            if (paramPtrUIHandlerChain.mHandler != null) {
                // Walks from the head until a node already holding this handler, then stops
                // without adding, or until the tail, where a new node is appended. Adding the same
                // handler twice has no effect.
                for (PtrUIHandlerHolder localPtrUIHandlerChain1 = paramPtrUIHandlerChain; localPtrUIHandlerChain1.contains(paramPtrUIHandler) == false; localPtrUIHandlerChain1 = localPtrUIHandlerChain2) {
                    if (localPtrUIHandlerChain1.mNext == null) {
                        localPtrUIHandlerChain2 = new PtrUIHandlerHolder();
                        localPtrUIHandlerChain2.mHandler = paramPtrUIHandler;
                        localPtrUIHandlerChain1.mNext = localPtrUIHandlerChain2;
                        break;
                    }
                    localPtrUIHandlerChain2 = localPtrUIHandlerChain1.mNext;
                }
            } else {
                // Empty head: the handler is stored in place, with no new node.
                paramPtrUIHandlerChain.mHandler = paramPtrUIHandler;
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
        PtrUIHandlerHolder localPtrUIHandlerChain = this;
        while (true) {
            PtrUIHandler localPtrUIHandler = localPtrUIHandlerChain.getHandler();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.onUIReset(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.mNext;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerHolder localPtrUIHandlerChain = this;
        // Unlike the other calls, this one returns at once when the head holds no handler, without
        // walking later nodes.
        if (!hasHandler()) {
            return;
        }
        while (true) {
            PtrUIHandler localPtrUIHandler = localPtrUIHandlerChain.getHandler();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.onUIRefreshPrepare(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.mNext;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerHolder localPtrUIHandlerChain = this;
        while (true) {
            PtrUIHandler localPtrUIHandler = localPtrUIHandlerChain.getHandler();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.onUIRefreshBegin(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.mNext;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerHolder localPtrUIHandlerChain = this;
        while (true) {
            PtrUIHandler localPtrUIHandler = localPtrUIHandlerChain.getHandler();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.onUIRefreshComplete(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.mNext;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean paramBoolean, byte paramByte, PtrIndicator indicator) {
        PtrUIHandlerHolder localPtrUIHandlerChain = this;
        while (true) {
            PtrUIHandler localPtrUIHandler = localPtrUIHandlerChain.getHandler();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.onUIPositionChange(ptrFrameLayout, paramBoolean, paramByte, indicator);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.mNext;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }
}
