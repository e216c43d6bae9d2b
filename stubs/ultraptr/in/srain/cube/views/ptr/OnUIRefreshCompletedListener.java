// Stand-in for ultra-ptr (load-more variant): told when the header has closed after a refresh.
package in.srain.cube.views.ptr;

public interface OnUIRefreshCompletedListener {
    void onUIRefreshCompleted();
}
