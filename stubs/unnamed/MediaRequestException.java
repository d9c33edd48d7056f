package unnamed;

/** Stands in for the Cast SDK's error of a media request that can't be sent. */
public class MediaRequestException extends Exception {
}
