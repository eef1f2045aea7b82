/*
 * Declares a single-method contract that turns a Mappable response into an Object.
 */
package mapping;

public interface ResponseMapper {
    Object transform(Mappable response);
}
