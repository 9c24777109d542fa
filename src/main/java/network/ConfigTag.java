/*
 * Empty marker class whose constructor only calls Object's.
 */
package network;

/**
 * 空的标记类
 */
public class ConfigTag {

    public ConfigTag(){
        super();
    }
}
