package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This is the registration body, with JSON names set by SerializedName. Every property has a default, so an
 * empty instance can be filled in step by step. Parcelable lets it pass between Android
 * components.
 */
data class DonationRegisterBodyModel(

    @SerializedName("accountHolder")
    var accountHolder: String = "",

    @SerializedName("accountNumber")
    var accountNumber: String = "",

    @SerializedName("accountType")
    var accountType: String = "",

    @SerializedName("applicationStatus")
    var applicationStatus: Int = 0,

    @SerializedName("bankBranch")
    var bankBranch: String = "",

    @SerializedName("bankBranchCode")
    var bankBranchCode: String = "",

    @SerializedName("bankCode")
    var bankCode: String = "",

    @SerializedName("contactAddress")
    var contactAddress: ContactAddress = ContactAddress(),

    @SerializedName("dateOfBirth")
    var dateOfBirth: String = "",

    @SerializedName("entityAddress")
    var entityAddress: EntityAddress = EntityAddress(),

    @SerializedName("entityExpireDate")
    var entityExpireDate: String = "",

    @SerializedName("entityId")
    var entityId: String = "",

    @SerializedName("entityIssueDate")
    var entityIssueDate: String = "",

    @SerializedName("entityTitle")
    var entityTitle: String = "",

    @SerializedName("entityType")
    var entityType: Int = 0,

    @SerializedName("imageBankAccountUrl")
    var imageBankAccountUrl: String = "",

    @SerializedName("imageIdCardUrl")
    var imageIdCardUrl: String = "",

    @SerializedName("imageProfileUrl")
    var imageProfileUrl: String = "",

    @SerializedName("nationality")
    var nationality: Int = 0,

    @SerializedName("personalDataPolicy")
    var personalDataPolicy: Boolean = false,

    @SerializedName("privacyPolicy")
    var privacyPolicy: Boolean = false,

    @SerializedName("remark")
    var remark: String = "",

    @SerializedName("termOfUsePolicy")
    var termOfUsePolicy: Boolean = false,

    @SerializedName("titleName")
    var titleName: String = "",

    var bankName: String = "",
    var imageIdCardPath: String = "",
    var imageBookBankPath: String = ""

    ) : Parcelable {
    // The value is 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountHolder)
        out.writeString(accountNumber)
        out.writeString(accountType)
        out.writeInt(applicationStatus)
        out.writeString(bankBranch)
        out.writeString(bankBranchCode)
        out.writeString(bankCode)

        // The address's fields are written inline into the same parcel, not as a nested Parcelable
        // with a class-name header. createFromParcel must call ContactAddress.CREATOR at exactly
        // this position to consume them.
        contactAddress.writeToParcel(out, flags)

        out.writeString(dateOfBirth)

        // This writes inline like contactAddress. The twelve EntityAddress slots sit between
        // dateOfBirth and entityExpireDate.
        entityAddress.writeToParcel(out, flags)

        out.writeString(entityExpireDate)
        out.writeString(entityId)
        out.writeString(entityIssueDate)
        out.writeString(entityTitle)
        out.writeInt(entityType)
        out.writeString(imageBankAccountUrl)
        out.writeString(imageIdCardUrl)
        out.writeString(imageProfileUrl)
        out.writeInt(nationality)
        out.writeInt(if (personalDataPolicy) 1 else 0)
        out.writeInt(if (privacyPolicy) 1 else 0)
        out.writeString(remark)
        out.writeInt(if (termOfUsePolicy) 1 else 0)
        out.writeString(titleName)
        // bankName and the two image paths have no JSON name annotation but still travel through
        // the parcel. That keeps them across screen handoffs even though they are not part of the
        // mapped body.
        out.writeString(bankName)
        out.writeString(imageIdCardPath)
        out.writeString(imageBookBankPath)

    }

    // This contact address is parcelled as fourteen slots in declaration order. The id fields are
    // Ints, and 0 is the default when unset.
    data class ContactAddress(

        @SerializedName("address")
        var address: String = "",

        @SerializedName("building")
        var building: String = "",

        @SerializedName("districtId")
        var districtId: Int = 0,

        @SerializedName("email")
        var email: String = "",

        @SerializedName("lane")
        var lane: String = "",

        @SerializedName("phoneNumber")
        var phoneNumber: String = "",

        @SerializedName("provinceId")
        var provinceId: Int = 0,

        @SerializedName("road")
        var road: String = "",

        @SerializedName("subDistrictId")
        var subDistrictId: Int = 0,

        @SerializedName("villageNo")
        var villageNo: String = "",

        @SerializedName("zipCode")
        var zipCode: String = "",

        var provinceName: String = "",
        var districtName: String = "",
        var subDistrictName: String = ""

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(address)
                writeString(building)
                writeInt(districtId)
                writeString(email)
                writeString(lane)
                writeString(phoneNumber)
                writeInt(provinceId)
                writeString(road)
                writeInt(subDistrictId)
                writeString(villageNo)
                // The three name fields have no SerializedName name and come after the mapped fields.
                // createFromParcel reads them last, in the same order.
                writeString(zipCode)
                writeString(provinceName)
                writeString(districtName)
                writeString(subDistrictName)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactAddress> = ContactAddressCreator()
        }

        class ContactAddressCreator : Parcelable.Creator<ContactAddress> {
            override fun createFromParcel(parcel: Parcel): ContactAddress {
                return ContactAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * newArray returns an array of nulls of the requested size. Android fills it when it
             * unparcels typed arrays.
             */
            override fun newArray(size: Int): Array<ContactAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    // EntityAddress matches ContactAddress without email and phoneNumber, so it has twelve slots.
    // Its creator must not be swapped with ContactAddress's, because the slot layouts differ.
    data class EntityAddress(

        @SerializedName("address")
        var address: String = "",

        @SerializedName("building")
        var building: String = "",

        @SerializedName("districtId")
        var districtId: Int = 0,

        @SerializedName("lane")
        var lane: String = "",

        @SerializedName("provinceId")
        var provinceId: Int = 0,

        @SerializedName("road")
        var road: String = "",

        @SerializedName("subDistrictId")
        var subDistrictId: Int = 0,

        @SerializedName("villageNo")
        var villageNo: String = "",

        @SerializedName("zipCode")
        var zipCode: String = "",

        var provinceName: String = "",
        var districtName: String = "",
        var subDistrictName: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(address)
                writeString(building)
                writeInt(districtId)
                writeString(lane)
                writeInt(provinceId)
                writeString(road)
                writeInt(subDistrictId)
                writeString(villageNo)
                writeString(zipCode)
                // The name fields come last, matching the read order in EntityAddressCreator.
                writeString(provinceName)
                writeString(districtName)
                writeString(subDistrictName)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EntityAddress> = EntityAddressCreator()
        }

        class EntityAddressCreator : Parcelable.Creator<EntityAddress> {
            override fun createFromParcel(parcel: Parcel): EntityAddress {
                return EntityAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EntityAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The companion object itself is named CREATOR, which gives the static CREATOR field Android
    // looks up on this class.
    companion object CREATOR : Parcelable.Creator<DonationRegisterBodyModel> {
        /**
         * Fields are read back in the same order writeToParcel writes them, matching constructor
         * parameter order. The nested addresses are read inline with their own creators, so no
         * length or marker comes before them. Any field added, removed or reordered must change
         * both methods together, or every later read shifts onto the wrong slot.
         */
        override fun createFromParcel(parcel: Parcel): DonationRegisterBodyModel =
            DonationRegisterBodyModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ContactAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                EntityAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<DonationRegisterBodyModel?> = arrayOfNulls(size)
    }

}
