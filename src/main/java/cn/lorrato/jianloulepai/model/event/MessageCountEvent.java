/*
 * Carries an immutable message count paired with its type id string.
 */
package cn.lorrato.jianloulepai.model.event;

public class MessageCountEvent {
   public final int count;
    public final String typeId;
    public MessageCountEvent(int count,String typeId){
        this.count=count;
        this.typeId=typeId;
    }
}
