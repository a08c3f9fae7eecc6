package in.srain.cube.views.ptr;

/**
 * UI事件回调监听
 */
public interface h {

    /**
     * i forwards each of these calls to every handler in its chain, in the order added.
     */
    void a(PtrFrameLayout ptrFrameLayout);

    void a(PtrFrameLayout ptrFrameLayout, boolean paramBoolean, byte paramByte, in.srain.cube.views.ptr.a.a_2 paramIndicator);

    void b(PtrFrameLayout ptrFrameLayout);

    void c(PtrFrameLayout ptrFrameLayout);

    void d(PtrFrameLayout ptrFrameLayout);

}
