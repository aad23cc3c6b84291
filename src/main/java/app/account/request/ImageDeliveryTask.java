/*
 * Delivers the decoded contract image paths on the main handler once PageImageCallback's delay
 * expires: the path list via onItems when asItems is set, otherwise the record via onData.
 */
package app.account.request;

import java.util.List;

class ImageDeliveryTask implements Runnable {
    final PageImageCallback outer;
    final List images;

    ImageDeliveryTask(PageImageCallback outer, List images) {
        super();

        this.outer = outer;
        this.images = images;
    }

    @Override
    public void run() {
        if(this.outer.asItems) {
            this.outer.listener.onItems(this.images);
        }
        else {
            this.outer.listener.onData(this.outer.record);
        }
    }
}
