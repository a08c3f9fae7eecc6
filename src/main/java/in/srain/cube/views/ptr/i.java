package in.srain.cube.views.ptr;

/**
 * Singly linked chain of h handlers that is itself an h, so each call is forwarded to every node's
 * handler in insertion order. Nodes with a null handler are skipped.
 */
class i implements h {

    // ////////////// LinkList operation /////////
    private h a;
    private i b;

    /**
     * Identity match; a null handler never matches.
     */
    private boolean a(h paramPtrUIHandler) {
        return (a != null) && (a == paramPtrUIHandler);
    }

    private i() {
    }

    /**
     * Checks the head node only.
     */
    public boolean a() {
        boolean hasHandler = (a != null);
        return hasHandler;
    }

    private h c() {
        return this.a;
    }

    // 头节点为空则直接放入，否则追加到链表末尾（已存在则不重复添加）
    public static void a(i paramPtrUIHandlerChain, h paramPtrUIHandler) {
        i localPtrUIHandlerChain2;
        // A null chain or null handler leaves the chain unchanged.
        if ((paramPtrUIHandler != null) && (paramPtrUIHandlerChain != null)) {
            if (paramPtrUIHandlerChain.a != null) {
                // Walks from the head until a node already holding this handler, then stops
                // without adding, or until the tail, where a new node is appended. Adding the same
                // handler twice has no effect.
                for (i localPtrUIHandlerChain1 = paramPtrUIHandlerChain; localPtrUIHandlerChain1.a(paramPtrUIHandler) == false; localPtrUIHandlerChain1 = localPtrUIHandlerChain2) {
                    if (localPtrUIHandlerChain1.b == null) {
                        localPtrUIHandlerChain2 = new i();
                        localPtrUIHandlerChain2.a = paramPtrUIHandler;
                        localPtrUIHandlerChain1.b = localPtrUIHandlerChain2;
                        break;
                    }
                    localPtrUIHandlerChain2 = localPtrUIHandlerChain1.b;
                }
            } else {
                // Empty head: the handler is stored in place, with no new node.
                paramPtrUIHandlerChain.a = paramPtrUIHandler;
            }
        }

    }

    /**
     * The constructor is private, so chains are only created here, starting with an empty head.
     */
    public static i b() {
        i localPtrUIHandlerChain = new i();
        return localPtrUIHandlerChain;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // Always visits at least the head, even when it holds no handler.
        i localPtrUIHandlerChain = this;
        while (true) {
            h localPtrUIHandler = localPtrUIHandlerChain.c();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.a(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.b;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void b(PtrFrameLayout ptrFrameLayout) {
        i localPtrUIHandlerChain = this;
        // Unlike the other calls, this one returns at once when the head holds no handler, without
        // walking later nodes.
        if (!a()) {
            return;
        }
        while (true) {
            h localPtrUIHandler = localPtrUIHandlerChain.c();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.b(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.b;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void c(PtrFrameLayout ptrFrameLayout) {
        i localPtrUIHandlerChain = this;
        while (true) {
            h localPtrUIHandler = localPtrUIHandlerChain.c();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.c(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.b;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void d(PtrFrameLayout ptrFrameLayout) {
        i localPtrUIHandlerChain = this;
        while (true) {
            h localPtrUIHandler = localPtrUIHandlerChain.c();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.d(ptrFrameLayout);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.b;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout, boolean paramBoolean, byte paramByte, in.srain.cube.views.ptr.a.a_2 indicator) {
        i localPtrUIHandlerChain = this;
        while (true) {
            h localPtrUIHandler = localPtrUIHandlerChain.c();
            if (localPtrUIHandler != null) {
                localPtrUIHandler.a(ptrFrameLayout, paramBoolean, paramByte, indicator);
            }
            localPtrUIHandlerChain = localPtrUIHandlerChain.b;
            if (localPtrUIHandlerChain == null) {
                break;
            }
        }
    }
}
