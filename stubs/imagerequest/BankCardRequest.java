package imagerequest;

import java.io.File;

/**
 * Stand-in for the cloud image-recognition client's bank-card request (vendor OCR service, not
 * reachable here): holds the app id and the card image.
 */
public class BankCardRequest {
    final String appId;
    final File image;

    public BankCardRequest(String appId, File image) {
        this.appId = appId;
        this.image = image;
    }
}
