package image;

public class OffsetSize {
    public int offsetX,offsetY,size;
    public OffsetSize(int offsetX, int offsetY,int size){
        this.offsetX=offsetX;
        this.offsetY=offsetY;
        this.size=size;
    }
    /**
     * Equal only for the same concrete class with equal offsetX, offsetY and size.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        OffsetSize that = (OffsetSize) obj;

        if (offsetX != that.offsetX) return false;
        if (offsetY != that.offsetY) return false;
        return size == that.size;
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike. For example (1,2,3) gives
     * (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = offsetX;
        result = 31 * result + offsetY;
        result = 31 * result + size;
        return result;
    }
}
