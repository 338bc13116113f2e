/*
 * Holds a user's profile as a flat set of string fields. These cover identity and sponsor links,
 * contact and address details, bank and payment handles, identity-document numbers with image
 * references and status values, tree position, balances and limits, tax applicability values,
 * verification data, per-section edit values, and display names for the sponsor and parent. No
 * constructor is declared, so a new instance starts with every field null and is filled one setter
 * at a time. Each getter returns exactly what was last set for that field. Nothing is parsed,
 * derived, cross-checked or validated.
 */
package com.solbetor.fxmaster.NetworkModel;

public class UserDetailModel {
    /**
     * Every field is a String, including dates, amounts, ids and the Is* values, so callers must
     * parse them and decide how to treat null or empty text.
     */
    private String StoreName;
    /**
     * id and UserId are separate fields with separate accessors; neither is derived from the
     * other.
     */
    private String id;
    private String UserId;
    /**
     * SponserId here and Sponsername further down are independent; setting the id does not look up
     * or change the name.
     */
    private String SponserId;
    private String UserName;
    private String DateofBirth;
    private String Gender;
    private String Email;
    private String Mobile;
    private String NomineeName;
    private String NomineeRelation;
    private String Address;
    /**
     * CityId and OtherCity are stored side by side with no rule tying them, so code that shows a
     * city must decide for itself which one to use.
     */
    private String CityId;
    private String OtherCity;
    private String AreaName;
    private String Pincode;
    private String AccountHolderName;
    private String AccountNo;
    private String IFSCCode;
    private String BankName;
    private String BranchName;
    private String PanNumber;
    /**
     * phonepay, paytmno, gpayno, upino and bhimno are independent payment handles. The class
     * requires none of them and checks none of them for format.
     */
    private String phonepay;
    private String paytmno;
    private String gpayno;
    private String stateid;
    private String countryid;
    private String upino;
    private String bhimno;
    /**
     * updatestatus, DeleteStatus, ActiveStatus and Status are four separate status strings.
     * Setting one leaves the rest untouched, so code that reads account state must pick the right
     * one.
     */
    private String updatestatus;
    /**
     * RegDate, VerifyDate, ActivateDate, MentionDate and activationdate are dates held as text in
     * whatever format was supplied. Sorting or comparing them as strings only gives date order if
     * every value uses the same zero-padded, year-first layout.
     */
    private String RegDate;
    private String EPinNo;
    /**
     * ParentUserId, StandingPosition, DirectLeft and DirectRight are plain text. The class keeps
     * no tree structure and never links these values to other UserDetailModel objects.
     */
    private String ParentUserId;
    private String StandingPosition;
    private String DeleteStatus;
    private String ActiveStatus;
    /**
     * MentionBy and MentionDate are kept exactly as given; no timestamp or author is filled in
     * when a setter runs.
     */
    private String MentionBy;
    private String MentionDate;
    /**
     * BalanceAmount, UtilityBalance, the conditional balances and cappingamount are amounts stored
     * as text, so comparisons and sums need parsing first. Compared as strings, "100" sorts before
     * "20" because '1' precedes '2'.
     */
    private String BalanceAmount;
    private String TransactionId;
    private String regtype;
    private String Status;
    /**
     * Password and TransactionPassword are two separate fields; changing one through its setter
     * leaves the other as it was.
     */
    private String Password;
    private String AadharNo;
    /**
     * AadharImage, PanImage, CancelCheque and SignUpFormImage each sit beside a status field of
     * their own. Updating an image does not reset its status, so callers must set both.
     */
    private String AadharImage;
    private String AadharImageBack;
    private String AadharImgStatus;
    private String PanImage;
    private String PanImgStatus;
    private String CancelCheque;
    private String ChequeImgStatus;
    private String SignUpFormImage;
    private String SignUpImgStatus;
    /**
     * PhotoImage and PhotoImage1 are two distinct slots with their own accessors; neither falls
     * back to the other when empty.
     */
    private String PhotoImage;
    private String PhotoImage1;
    private String SlabID;
    private String DirectLeft;
    private String DirectRight;
    private String cappingamount;
    private String InvoiceStatus;
    private String UtilityBalance;
    /**
     * ActivateDate and activationdate are two separate fields with near-identical names.
     * getActivateDate and getActivationdate return different values unless both were set alike.
     */
    private String ActivateDate;
    private String epinGenerationStatus;
    /**
     * The Is* fields hold their values as text, so a check must compare strings. A null value must
     * be handled by the caller, because no default is set.
     */
    private String IsGstApplicable;
    private String IsTdsApplicable;
    private String IsStApplicable;
    private String IsGSTDeductedOfUnverified;
    /**
     * GSTNUMBER and GSTimage sit beside IsGstApplicable, but nothing checks them against it, so a
     * number may be present whatever that value says.
     */
    private String GSTNUMBER;
    private String GSTimage;
    private String IsMobileVerified;
    private String IsEmailVerified;
    /**
     * OTPMobile and OTPEmail are stored as plain strings next to IsMobileVerified and
     * IsEmailVerified. The class never compares them or changes the verified values.
     */
    private String OTPMobile;
    private String OTPEmail;
    private String VerifyDate;
    /**
     * The Is*Editable fields hold one value per profile section. Nothing here enforces them, so
     * every setter writes its field regardless of the matching value.
     */
    private String IsEditable;
    private String IsBankEditable;
    private String IsPhotoEditable;
    private String IsPanCardEditable;
    private String IsAddressProofEditable;
    private String IsSignUpFomrEditable;
    private String IsChequePassbookEditabled;
    private String TransactionPassword;
    private String UID;
    private String Conditionalbalance;
    private String Conditionalutility;
    private String MerchantId;
    private String Sponsername;
    private String parentname;
    private String activationdate;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        // The field starts with a capital letter and the parameter does not, so this bare
        // assignment writes the field. Matching the spellings would make it a self-assignment and
        // leave StoreName unchanged.
        StoreName = storeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDateofBirth() {
        return DateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        DateofBirth = dateofBirth;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public void setNomineeName(String nomineeName) {
        NomineeName = nomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public void setNomineeRelation(String nomineeRelation) {
        NomineeRelation = nomineeRelation;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        // Here the field and parameter share the spelling IFSCCode, so the this. prefix is
        // required. Without it the parameter would be assigned to itself and the field would keep
        // its old value.
        this.IFSCCode = IFSCCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public void setPanNumber(String panNumber) {
        PanNumber = panNumber;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public void setPhonepay(String phonepay) {
        this.phonepay = phonepay;
    }

    public String getUpino() {
        return upino;
    }

    public void setUpino(String upino) {
        this.upino = upino;
    }

    public String getBhimno() {
        return bhimno;
    }

    public void setBhimno(String bhimno) {
        this.bhimno = bhimno;
    }

    public String getUpdatestatus() {
        return updatestatus;
    }

    public void setUpdatestatus(String updatestatus) {
        this.updatestatus = updatestatus;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getEPinNo() {
        return EPinNo;
    }

    public void setEPinNo(String EPinNo) {
        this.EPinNo = EPinNo;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public void setParentUserId(String parentUserId) {
        ParentUserId = parentUserId;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }

    public void setStandingPosition(String standingPosition) {
        StandingPosition = standingPosition;
    }

    public String getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getAadharImage() {
        return AadharImage;
    }

    public void setAadharImage(String aadharImage) {
        AadharImage = aadharImage;
    }

    public String getAadharImgStatus() {
        return AadharImgStatus;
    }

    public void setAadharImgStatus(String aadharImgStatus) {
        AadharImgStatus = aadharImgStatus;
    }

    public String getPanImage() {
        return PanImage;
    }

    public void setPanImage(String panImage) {
        PanImage = panImage;
    }

    public String getPanImgStatus() {
        return PanImgStatus;
    }

    public void setPanImgStatus(String panImgStatus) {
        PanImgStatus = panImgStatus;
    }

    public String getCancelCheque() {
        return CancelCheque;
    }

    public void setCancelCheque(String cancelCheque) {
        CancelCheque = cancelCheque;
    }

    public String getChequeImgStatus() {
        return ChequeImgStatus;
    }

    public void setChequeImgStatus(String chequeImgStatus) {
        ChequeImgStatus = chequeImgStatus;
    }

    public String getSignUpFormImage() {
        return SignUpFormImage;
    }

    public void setSignUpFormImage(String signUpFormImage) {
        SignUpFormImage = signUpFormImage;
    }

    public String getSignUpImgStatus() {
        return SignUpImgStatus;
    }

    public void setSignUpImgStatus(String signUpImgStatus) {
        SignUpImgStatus = signUpImgStatus;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }

    public void setPhotoImage(String photoImage) {
        PhotoImage = photoImage;
    }

    /**
     * AadharImageBack has no status field of its own in this class. These accessors touch only the
     * back-side image reference and leave AadharImgStatus as it was.
     */
    public String getAadharImageBack() {
        return AadharImageBack;
    }

    public void setAadharImageBack(String aadharImageBack) {
        AadharImageBack = aadharImageBack;
    }

    public String getSlabID() {
        return SlabID;
    }

    public void setSlabID(String slabID) {
        SlabID = slabID;
    }

    public String getDirectLeft() {
        return DirectLeft;
    }

    public void setDirectLeft(String directLeft) {
        DirectLeft = directLeft;
    }

    public String getDirectRight() {
        return DirectRight;
    }

    public void setDirectRight(String directRight) {
        DirectRight = directRight;
    }

    public String getCappingamount() {
        return cappingamount;
    }

    public void setCappingamount(String cappingamount) {
        this.cappingamount = cappingamount;
    }

    public String getOtherCity() {
        return OtherCity;
    }

    public void setOtherCity(String otherCity) {
        OtherCity = otherCity;
    }

    public String getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getUtilityBalance() {
        return UtilityBalance;
    }

    public void setUtilityBalance(String utilityBalance) {
        UtilityBalance = utilityBalance;
    }

    public String getActivateDate() {
        return ActivateDate;
    }

    public void setActivateDate(String activateDate) {
        ActivateDate = activateDate;
    }

    public String getEpinGenerationStatus() {
        return epinGenerationStatus;
    }

    public void setEpinGenerationStatus(String epinGenerationStatus) {
        this.epinGenerationStatus = epinGenerationStatus;
    }

    public String getIsGstApplicable() {
        return IsGstApplicable;
    }

    public void setIsGstApplicable(String isGstApplicable) {
        IsGstApplicable = isGstApplicable;
    }

    public String getIsTdsApplicable() {
        return IsTdsApplicable;
    }

    public void setIsTdsApplicable(String isTdsApplicable) {
        IsTdsApplicable = isTdsApplicable;
    }

    public String getIsStApplicable() {
        return IsStApplicable;
    }

    public void setIsStApplicable(String isStApplicable) {
        IsStApplicable = isStApplicable;
    }

    public String getIsGSTDeductedOfUnverified() {
        return IsGSTDeductedOfUnverified;
    }

    public void setIsGSTDeductedOfUnverified(String isGSTDeductedOfUnverified) {
        IsGSTDeductedOfUnverified = isGSTDeductedOfUnverified;
    }

    public String getGSTNUMBER() {
        return GSTNUMBER;
    }

    public void setGSTNUMBER(String GSTNUMBER) {
        this.GSTNUMBER = GSTNUMBER;
    }

    public String getGSTimage() {
        return GSTimage;
    }

    public void setGSTimage(String GSTimage) {
        this.GSTimage = GSTimage;
    }

    public String getIsMobileVerified() {
        return IsMobileVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        IsMobileVerified = isMobileVerified;
    }

    public String getIsEmailVerified() {
        return IsEmailVerified;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        IsEmailVerified = isEmailVerified;
    }

    public String getOTPMobile() {
        return OTPMobile;
    }

    public void setOTPMobile(String OTPMobile) {
        this.OTPMobile = OTPMobile;
    }

    public String getOTPEmail() {
        return OTPEmail;
    }

    public void setOTPEmail(String OTPEmail) {
        this.OTPEmail = OTPEmail;
    }

    public String getVerifyDate() {
        return VerifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        VerifyDate = verifyDate;
    }

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String isEditable) {
        IsEditable = isEditable;
    }

    public String getIsBankEditable() {
        return IsBankEditable;
    }

    public void setIsBankEditable(String isBankEditable) {
        IsBankEditable = isBankEditable;
    }

    public String getIsPhotoEditable() {
        return IsPhotoEditable;
    }

    public void setIsPhotoEditable(String isPhotoEditable) {
        IsPhotoEditable = isPhotoEditable;
    }

    public String getIsPanCardEditable() {
        return IsPanCardEditable;
    }

    public void setIsPanCardEditable(String isPanCardEditable) {
        IsPanCardEditable = isPanCardEditable;
    }

    public String getIsAddressProofEditable() {
        return IsAddressProofEditable;
    }

    public void setIsAddressProofEditable(String isAddressProofEditable) {
        IsAddressProofEditable = isAddressProofEditable;
    }

    public String getIsSignUpFomrEditable() {
        return IsSignUpFomrEditable;
    }

    public void setIsSignUpFomrEditable(String isSignUpFomrEditable) {
        IsSignUpFomrEditable = isSignUpFomrEditable;
    }

    public String getIsChequePassbookEditabled() {
        return IsChequePassbookEditabled;
    }

    public void setIsChequePassbookEditabled(String isChequePassbookEditabled) {
        IsChequePassbookEditabled = isChequePassbookEditabled;
    }

    public String getTransactionPassword() {
        return TransactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        TransactionPassword = transactionPassword;
    }

    /**
     * UID is separate from id and UserId, so the class keeps three identifiers with no link
     * between them.
     */
    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getConditionalbalance() {
        return Conditionalbalance;
    }

    public void setConditionalbalance(String conditionalbalance) {
        Conditionalbalance = conditionalbalance;
    }

    public String getConditionalutility() {
        return Conditionalutility;
    }

    public void setConditionalutility(String conditionalutility) {
        Conditionalutility = conditionalutility;
    }

    /**
     * MerchantId also appears in the login and manual shopping models, but nothing in this class
     * ties it to StoreName or to any other field.
     */
    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    /**
     * The accessors for stateid and countryid come late in the class, although the fields are
     * declared among the payment handles. Both are plain text ids with no lookup behind them.
     */
    public String getStateid() {
        return stateid;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getPhotoImage1() {
        return PhotoImage1;
    }

    public void setPhotoImage1(String photoImage1) {
        PhotoImage1 = photoImage1;
    }

    public String getSponsername() {
        return Sponsername;
    }

    public void setSponsername(String sponsername) {
        Sponsername = sponsername;
    }

    /**
     * parentname is a display value kept apart from ParentUserId; changing the id does not update
     * it.
     */
    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public void setActivationdate(String activationdate) {
        this.activationdate = activationdate;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Like the other payment handles, gpayno and paytmno accept any text, including null, and
     * return it unchanged.
     */
    public String getGpayno() {
        return gpayno;
    }

    public void setGpayno(String gpayno) {
        this.gpayno = gpayno;
    }

    public String getPaytmno() {
        return paytmno;
    }

    public void setPaytmno(String paytmno) {
        this.paytmno = paytmno;
    }
}
