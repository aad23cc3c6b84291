package imagerequest;

import java.io.File;

/**
 * Stand-in for the cloud image-recognition client's ID-card request (vendor OCR service, not
 * reachable here): holds the app id, the card images and the side (0 front, 1 back).
 */
public class IdCardRequest {
    final String appId;
    final File[] images;
    final int cardType;

    public IdCardRequest(String appId, File[] images, int cardType) {
        this.appId = appId;
        this.images = images;
        this.cardType = cardType;
    }
}
